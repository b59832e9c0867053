#!/usr/bin/env bash
# Build step run by Maven (generate-sources), after the AARs are copied to target/aar(-test):
# unpacks each AAR, puts its classes into target/classes, and compiles the app's resources with
# the AARs' resources into target/resources.ap_ with Debian's aapt, for Robolectric to read.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
  dir="$t/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects two forms that aapt2 writes: <id name="x"/> and format= on android: attrs.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
    res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ "$package" != androidx.lifecycle.viewmodel.savedstate ] && packages+=("$package")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --custom-package com.obdato.realdrum \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is src/main/java/com/obdato/realdrum/R.java; public.xml keeps aapt's ids equal to it.
rm -f "$t/generated-sources/r/com/obdato/realdrum/R.java"

# AARs only the tests use (Robolectric's androidx.test): their classes go to the test classpath.
for aar in "$t"/aar-test/*.aar; do
  [ -f "$t/aar/$(basename "$aar")" ] && continue
  unzip -q -o -p "$aar" classes.jar > "$t/test.jar"
  unzip -q -o "$t/test.jar" -d "$t/test-classes"
done
rm -f "$t/test.jar"

base=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.obdato.realdrum
EOF
