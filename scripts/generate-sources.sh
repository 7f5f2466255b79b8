#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the AARs that maven-dependency-plugin copied, packages the app's
# resources merged with theirs through Debian's aapt, writes R for the app and every library package, the file by
# which Robolectric finds the packaged resources, and the thrift types of the airimos IDL.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked $T/res-work $T/generated-sources/r $T/generated-sources/thrift
mkdir -p $T/aar-unpacked $T/res-work $T/generated-sources/r $T/generated-sources/thrift $T/classes \
  $T/test-classes/com/android/tools

# 1. AAR classes onto the class paths (test-only AARs, from Robolectric, onto the test class path)
unpack() { # aar, classes dir
  local d=$T/aar-unpacked/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  true
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# 2. resources: the app's first (it wins), then each AAR's, with the rewrites aapt 1 needs
rewrite() {
  find "$1" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
  find "$1" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}
cp -r src/main/res $T/res-work/app
rewrite $T/res-work/app
S=(-S $T/res-work/app)
PKGS=()
for d in $T/aar-unpacked/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/res-work/$n && rewrite $T/res-work/$n && S+=(-S $T/res-work/$n)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${S[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. R: the app's nested types become interfaces; every library package and stand-in that reads its own R
#    gets an R whose types extend the app's (one merged R, as an Android build gives)
APP_R=$T/generated-sources/r/com/wh/cgplatform/R.java
perl -pi -e 's/public static final class (\w+) \{/public interface $1 {/' $APP_R
TYPES=$(sed -n 's/.*public interface \(\w*\) {.*/\1/p' $APP_R)
for p in "${PKGS[@]}"; do
  [ "$p" = com.wh.cgplatform ] && continue
  f=$T/generated-sources/r/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public interface $t extends com.wh.cgplatform.R.$t {}"; done
    echo "}"; } > "$f"
done

# 4. Robolectric reads the packaged resources through this file on the test class path
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.wh.cgplatform
EOF

# 5. thrift types of the airimos library
for f in src/main/thrift/*.thrift; do
  [ -f "$f" ] && thrift --gen java:generated_annotations=suppress -out $T/generated-sources/thrift "$f"
done
true
