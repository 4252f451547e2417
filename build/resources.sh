#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it copied into target/aar (main) and
# target/test-aar (tests), compiles the app's and the libraries' resources with aapt, and tells
# Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
unpack() { # aar, classes dir
  local d=$t/aar-x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  # The jars' META-INF/*.kotlin_module stay: Kotlin finds top-level functions through them.
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
}
for aar in "$t"/aar/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aar/*.aar; do unpack "$aar" "$t/test-classes"; done

# aapt 1 reads some of the libraries' aapt2 syntax otherwise: rewrite the unpacked copies.
find "$t/aar-x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
  -e 's#android:lStar#android:identifier#g' {} +
# API 29's aapt knows no android:dataExtractionRules (API 31); Robolectric reads the manifest itself.
sed '/dataExtractionRules/d' src/main/AndroidManifest.xml > "$t/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$t/AndroidManifest.xml" -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The committed R.java stays the app's only R.
rm "$t/generated-sources/r/com/midarix/rdcalculator/R.java"
# API 29's unused android:identifier stood in for API 31's android:lStar: give the real one back.
find "$t/generated-sources/r" -name R.java -exec sed -i \
  -e 's/_android_identifier/_android_lStar/g' -e 's/0x01010606/0x01010647/g' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.midarix.rdcalculator
EOF
