#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the classes of each AAR dependency into the
# class folders and makes R (and the resources apk Robolectric loads) with aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar
RES=""
unpack() { # $1 = aar, $2 = class folder
  d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  return 0
}
for a in $(tr ':' ' ' < $T/aar-compile.txt); do unpack "$a" $T/classes; done
TEST_RES=$RES
for a in $(tr ':' ' ' < $T/aar-test.txt); do
  grep -q "$a" $T/aar-compile.txt || unpack "$a" $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $TEST_RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.design:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:android.support.v7.recyclerview:android.support.constraint
