#!/usr/bin/env bash
# Plays the part of the Android build for Maven: unpacks the AARs that maven-dependency-plugin
# copied, makes R and the resource table with aapt, writes Robolectric's config.
# Usage: tools/android-prepare.sh <project dir>
set -euo pipefail
base=$(cd "$1" && pwd)
target=$base/target
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
unpack() { # <aar> <classes dir>
    local dir=$unpacked/$(basename "$1" .aar)
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm -f "$2/module-info.class" "$2/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 reads neither <id name=""/> nor format on android: attributes, and wants @+id/ for
        # ids that the file itself does not declare.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
            's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        res_args+=(-S "$dir/res")
    fi
    # As the Android build does, every library gets an R of its own.
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
res_args_main=("${res_args[@]}")
packages_main=("${packages[@]}")
for aar in "$target"/aars-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# Packages that get an R of their own besides the AARs': the stand-ins' own.
packages_main+=(com.ifttt.connect)
extra=$(IFS=:; echo "${packages_main[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args_main[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"


cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.soldatix.automowerconnect
PROPS
