#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar, compiles all resources with Debian's aapt into target/apkzep.ap_ for Robolectric,
# writes the libraries' R classes, and makes the config host stand-in's certificate and hosts file.
# Usage: bash build/android.sh <framework-res.apk>
set -euo pipefail
framework=$1
target=target
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes" "$target/generated-sources/r"

res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither the <id name=".."/> shorthand nor API 31's android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#android:lStar#android_lStar#g' {} +
    grep -rlq '<attr name="android_lStar"/>' "$dir/res" &&
      sed -i 's#<attr name="android_lStar"/>#<attr name="android_lStar" format="float"/>#' "$dir"/res/values/values.xml
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/apkzep.ap_"
# The hand-kept R classes in src/main/java are the ones compiled.
rm "$target/generated-sources/r/com/brivirix/apkzep/R.java" "$target/generated-sources/r/androidx/recyclerview/R.java"

stub="$target/stub"
if [ ! -f "$stub/trust.p12" ]; then
  mkdir -p "$stub"
  echo "127.0.0.1 config.example" > "$stub/hosts"
  keytool -genkeypair -keystore "$stub/host.p12" -storepass changeit -alias host -keyalg RSA \
    -dname CN=config.example -ext SAN=dns:config.example -validity 3650 2>/dev/null
  keytool -exportcert -keystore "$stub/host.p12" -storepass changeit -alias host -file "$stub/host.cer"
  keytool -importcert -noprompt -keystore "$stub/trust.p12" -storepass changeit -alias host -file "$stub/host.cer"
fi
