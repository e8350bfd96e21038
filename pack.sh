#!/bin/sh
# Packs the manifest and src/main/res into target/resources.ap_, each resource under R.java's id;
# unpacks androidx.test monitor's classes for the tests. $1: android-all jar, $2: monitor aar.
set -e
mkdir -p target/public/values target/monitor
awk '/final class/ { t = $5 }
  / = 0x/ { n = $4; if (t == "style") gsub("_", ".", n); print "<public type=\"" t "\" name=\"" n "\" id=\"" substr($6, 1, 10) "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/evrirel/controller/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/resources.ap_
cd target/monitor && jar xf "$2" classes.jar
