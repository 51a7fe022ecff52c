#!/bin/bash
# Unpacks the support libraries' AARs, puts their classes on the class path
# (target/classes) and links all resources with aapt into R and target/resources.ap_.
set -e
cd "$(dirname "$0")"
mkdir -p target/generated-sources/r target/classes
res=(-S src/main/res)
pk=()
for a in target/aar/*.aar; do
  d=${a%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "com.drarotor:com.kevin.crop:${pk[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
# The checked-in com/drarotor/activity/Manifest.java already holds the permission constants.
rm -f target/generated-sources/r/com/drarotor/activity/Manifest.java
