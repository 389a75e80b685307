#!/bin/sh
# Installs what the build needs from Debian and no registry serves: aapt (compiles the resources
# into R.java and a binary resource table) and android-framework-res (the framework's resources
# that aapt links against).
set -e
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
SUDO=""
[ "$(id -u)" -ne 0 ] && SUDO="sudo"
$SUDO apt-get update -qq
$SUDO apt-get install -y -qq aapt android-framework-res
