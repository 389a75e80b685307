/*
 * Receives messages on the subscribed topics and keeps only those on the signed-in user's own
 * topic. It parses each JSON payload and routes it by its msgType field. Most types become an
 * Android broadcast whose action is the type, carrying the content string as an extra. Some go to
 * EventBus as well or instead, and entranceIo also stores a route in ParkingPrefs. A lost
 * connection schedules the service's ReconnectTask, sharing retryCount and its limit with
 * ConnectCallback.
 */
package com.nortezo.pkz_jwa_sps.mqtt;

import android.content.Intent;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.greenrobot.eventbus.EventBus;

class MessageListener implements MqttCallback {
    final MQTTService service;

    MessageListener(MQTTService mqttservice) {
        service = mqttservice;
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String s, MqttMessage message) throws Exception {
        // The user is loaded for every message, so a change of user takes effect at once; with no
        // stored user, every message is ignored.
        UserInfo userinfo = UserStore.loadUser(service);
        // Only messages on the current user's topic are handled
        if (userinfo != null && StringUtils.isEqual(s, (new StringBuilder()).append("iot-topic/app/").append(userinfo.getId()).toString())) {
            Logger.debug((new StringBuilder()).append("topic: ").append(s).append("\n messageArrived: 接收到的消息").append(message.toString()).toString());
            // The payload must be a JSON object with msgType and content. An exception here leaves
            // messageArrived, and the Paho client then treats the connection as failed, which
            // leads to connectionLost.
            JSONObject json = JSON.parseObject(message.toString());
            String msgType = json.getString("msgType");
            String content = json.getString("content");
            StringUtils.isEqual(msgType, "parking_space_info");
            // The checks are separate ifs, but msgType can equal at most one of the distinct type
            // names, so at most one branch runs per message.
            if (StringUtils.isEqual(msgType, "parking_spaces_lot_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_spaces_lot_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "parking_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "reserver_overtime")) {
                Intent intent = new Intent();
                // For reserver_overtime, EventBus gets the whole raw payload, while the broadcast
                // carries no content extra.
                EventBus.getDefault().post(new EventMessage("reserver_overtime", message.toString()));
                intent.setAction("reserver_overtime");
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "parking_spaces_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_spaces_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "leave_overtime")) {
                Intent intent = new Intent();
                intent.setAction("leave_overtime");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }

            if (StringUtils.isEqual(msgType, "space_error")) {
                Intent intent = new Intent();
                intent.setAction("space_error");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "balance_is_not_enough")) {
                Intent intent = new Intent();
                intent.setAction("balance_is_not_enough");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "appearance")) {
                // appearance is delivered only through EventBus, with the full payload, and no
                // broadcast is sent.
                EventBus.getDefault().post(new EventMessage("appearance", message.toString()));
            }
            if (StringUtils.isEqual(msgType, "entranceIo")) {
                // content holds parkingIo and space as JSON text, so each is parsed again wherever
                // a field is read.
                String parkingIo = JSON.parseObject(content).getString("parkingIo");
                String space = JSON.parseObject(content).getString("space");
                // Both parts are needed to store the route and send the broadcast; the EventBus
                // event below is posted even when one is missing.
                if (space != null && parkingIo != null) {
                    // Stored as {"startPoint":{"x","y","id"},"endPoint":{"id","x","y"}}. The start
                    // comes from parkingIo's x, y and parkingIoId, and the end from space's
                    // spaceId, abscissa and ordinate.
                    ParkingPrefs.setAreaId(JSON.parseObject(space).getString("areaId"));
                    JSONObject startPoint = new JSONObject();
                    startPoint.put("x", JSON.parseObject(parkingIo).getString("x"));
                    startPoint.put("y", JSON.parseObject(parkingIo).getString("y"));
                    startPoint.put("id", JSON.parseObject(parkingIo).getString("parkingIoId"));
                    JSONObject endPoint = new JSONObject();
                    endPoint.put("id", JSON.parseObject(space).getString("spaceId"));
                    endPoint.put("x", JSON.parseObject(space).getString("abscissa"));
                    endPoint.put("y", JSON.parseObject(space).getString("ordinate"));
                    JSONObject route = new JSONObject();
                    route.put("startPoint", startPoint);
                    route.put("endPoint", endPoint);
                    ParkingPrefs.setPoint(route.toString());
                    ParkingPrefs.setSpaceType(JSON.parseObject(space).getString("spaceType"));
                    Intent intent = new Intent();
                    // The entranceIo broadcast carries the parkingId extra instead of the content
                    // string.
                    intent.putExtra("parkingId", JSON.parseObject(space).getString("parkingId"));
                    intent.setAction("entranceIo");
                    service.sendBroadcast(intent);
                }
                EventBus.getDefault().post(new EventMessage("entranceIo", message.toString()));
            }
        }
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Logger.debug("connectionLost: 失去连接");
        // retryCount is not reset here, so losses and failed connects share one budget of 20
        // attempts until a connect succeeds.
        if (service.retryCount < MQTTService.maxRetryCount)
            service.handler.postDelayed(service.reconnectTask, 3000L);
    }
}
