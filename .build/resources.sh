#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and compiles the app's and their resources with aapt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar" "$target/generated-sources/r"
unpack() { unzip -q -o "$1" -d "$2" -x "META-INF/*" 2>/dev/null || true; }
res_args=()
packages=()
aars=$(ls "$target"/aar-deps "$target"/aar-test-deps 2>/dev/null | tr '\n' ' ')
[ "$(cat "$target/classes/.aars" 2>/dev/null)" = "$aars" ] || rm -f "$target/classes/.aars" "$target/test-classes/.aars"
for aar in "$target"/aar-deps/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
  if [ ! -f "$target/classes/.aars" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unpack "$jar" "$target/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
echo "$aars" > "$target/classes/.aars"
if [ ! -f "$target/test-classes/.aars" ]; then
  for aar in "$target"/aar-test-deps/*.aar; do
    [ -f "$target/aar-deps/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > "$target/test-aar.jar" && unpack "$target/test-aar.jar" "$target/test-classes"
  done
  rm -f "$target/test-aar.jar"
  echo "$aars" > "$target/test-classes/.aars"
fi
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galnemex
PROPS
