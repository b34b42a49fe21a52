#!/usr/bin/env bash
# Makes R, the libraries' R classes and the resources package (.ap_) with Debian's aapt, from the
# app's res and the res of every AAR that Maven copied to target/aars; unpacks the AARs' classes
# into target/classes; writes the resource config that Robolectric reads from the test classpath.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target gen=target/generated-sources/aapt
rm -rf $t/aar $gen && mkdir -p $t/aar $gen $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d $t/classes
    done
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    [ -d "$d/res" ] || continue
    # What aapt v1 rejects: <id name=".."/>, format= on android: attrs, forward @id references.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_
# The app's R holds every id; each library's R takes its fields from it by inheritance.
app=$gen/com/pelnovel/plp_collection/R.java
sed -i 's/public static final class/public static class/' $app
types=$(grep -o 'public static class [a-z]*' $app | cut -d' ' -f4)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    mkdir -p $gen/${p//.//}
    { echo "package $p; public final class R {"
      for k in $types; do echo "public static class $k extends com.pelnovel.plp_collection.R.$k {}"; done
      echo "}"; } > $gen/${p//.//}/R.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelnovel.plp_collection\n' \
    "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
