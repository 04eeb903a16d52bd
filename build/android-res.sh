#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes on the
# class path (target/classes), patches their resources for aapt 1, runs aapt over the app's and the libraries'
# resources (R classes into target/generated-sources/aapt, the resource table into target/app.ap_) and writes
# the config Robolectric reads. Arguments: min SDK, target SDK, and the build directory (default target). GEN_DIR and APK_OUT, when set, send the R classes
# and the resource table elsewhere (build/excludes.py uses this) and no test config is written.
set -euo pipefail
cd "$(dirname "$0")/.."
min_sdk=$1; target_sdk=$2
out=${3:-target}; aars=$out/aars; unpacked=$out/aar-unpacked; gen=${GEN_DIR:-$out/generated-sources/aapt}; apk=${APK_OUT:-$out/app.ap_}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$unpacked" "$out/classes" "$gen"

packages=()
res_args=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -d "$dir/res" ] && python3 build/patch-aar-res.py "$dir/res"
        touch "$dir/.done"
    fi
    if [ ! -f "$out/classes/.aar-$name" ] || [ "$dir/.done" -nt "$out/classes/.aar-$name" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d "$out/classes"
        done
        touch "$out/classes/.aar-$name"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done

rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" --min-sdk-version "$min_sdk" --target-sdk-version "$target_sdk" \
    --custom-package com.belsabex.android --extra-packages "$extra" \
    -J "$gen" -F "$apk"

# aapt 1 does not know android:lStar (API 31), which the patch dropped; library code still reads this index
find "$gen" -name R.java -print0 | xargs -0 sed -i \
    's/^\(\s*\)public static final int ColorStateListItem_lStar *= *\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

[ -z "${APK_OUT:-}" ] || exit 0
config=$out/generated-test-resources/robolectric/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$(dirname "$apk")" && pwd)/$(basename "$apk")
android_custom_package=com.belsabex.android
CONF
