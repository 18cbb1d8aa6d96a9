#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, relocates RatingDialog's support-library references,
# links the resources with Debian's aapt into R classes and target/resources.ap_, builds the asset
# database from src/main/db, and tells Robolectric where the linked resources are.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/assets"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar) dir="$T/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    jar="$dir/classes.jar" dest="$T/classes"
    case "$name" in monitor-*|espresso-*) dest="$T/test-classes" ;; esac
    if [[ $name == ratingdialog-* ]]; then
        java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process build/jarjar-rules.txt "$jar" "$dir/relocated.jar"
        jar="$dir/relocated.jar"
    fi
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
cp -r src/main/assets/. "$T/assets/"
mkdir -p "$T/assets/databases"
sqlite3 "$T/assets/databases/mutual_fund.db" < src/main/db/mutual_fund.sql
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -A "$T/assets" -F "$T/resources.ap_" \
    -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elrovik.mutualfund.sip.lumpsum.calculator
CONF
