#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into the class path) and makes R and the packed
# resources with Debian's aapt; hands the packed resources to Robolectric.
set -euo pipefail
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); pkgs=()
for a in $T/aar/*.aar; do
    name=$(basename "$a" .aar)
    d=$T/aar-x/$name
    unzip -qo "$a" -d "$d"
    case $name in androidx.test.*) out=$T/test-classes;; *) out=$T/classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    case $name in androidx.test.*|androidx.constraintlayout.constraintlayout-*) continue;; esac
    [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# material layouts that aapt can't read
grep -lE 'constraint|material_clock|material_timepicker' $T/aar-x/com.google.android.material.material-*/res/layout*/*.xml | xargs -r rm
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torlarex.f2classic
PROPS
