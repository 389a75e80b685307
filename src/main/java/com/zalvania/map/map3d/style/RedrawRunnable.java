package com.zalvania.map.map3d.style;

/**
 * Refreshes the owner's route arrow layer, then queues owner.refreshTask after 300 ms.
 */
class RedrawRunnable
  implements Runnable
{
  final MapStyleManager owner;

  RedrawRunnable(MapStyleManager paramMapStyleManager)
  {
    this.owner = paramMapStyleManager;
  }

  public void run()
  {
    this.owner.updateRouteArrowLayer();
    // Schedule the owner's refresh task again after 300 ms.
    this.owner.handler.postDelayed(this.owner.refreshTask, 300L);
  }
}
