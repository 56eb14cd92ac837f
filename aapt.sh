#!/bin/bash
# Unpacks the AARs (their classes go into the output folder, so every compiler and test sees
# them), then compiles src/main/res with the AARs' res into R.java (app and library packages)
# and the resource apk that Robolectric reads through com/android/tools/test_config.properties.
set -e
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/generated-sources/r $T/test-config/com/android/tools $T/classes
res=() pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    # Debian's aapt reads ids declared as <item type="id">, not <id>, and no format="enum".
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g; s# format="enum"##g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d $T/classes 2>/dev/null || true; done
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # media's res only styles notifications, on parents this core no longer has.
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ "$(basename "$d")" != androidx.media.media ]; then res+=(-S "$d/res"); pkgs+=("$p"); fi
done
# Generated bindings also name com.facebook.R.
extra=$(IFS=:; echo "${pkgs[*]}:com.facebook")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I "$FW" -J $T/generated-sources/r ${extra:+--extra-packages $extra} -F $T/resources.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=belvalia.capshot
P
