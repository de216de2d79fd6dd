#!/bin/bash
# Android resources with Debian's aapt (v1), run by exec-maven-plugin in generate-sources.
#   R.java                -> $T/generated-sources/r/<package>/R.java (+ an R for each AAR with res)
#   resources apk         -> $T/resources.ap_  (binary manifest + compiled res + assets)
#   Robolectric's config  -> $T/test-classes/com/android/tools/test_config.properties
#   OUT=AAR arguments     -> the AAR's classes.jar is unpacked into $T/OUT (classes or
#                            test-classes); its res/ is compiled with the app's (overlay).
# Usage: bash aapt.sh BASEDIR TARGETDIR [OUT=AAR ...]
set -eu
B=$(cd "$1" && pwd); mkdir -p "$2"; T=$(cd "$2" && pwd); shift 2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
libs=(); extra=
for arg in "$@"; do
  out=${arg%%=*}; aar=${arg#*=}; d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d" "$T/$out"
  (cd "$d" && jar xf "$aar") && (cd "$T/$out" && jar xf "$d/classes.jar")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    libs+=(-S "$d/res")
    extra+=${extra:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${libs[@]}" -A "$B/src/main/assets" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.app.ringtone.arabicsoundringtone
PROPS
