#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and links all resources into R.java and res.apk.
set -e
t=$1; cd "$(dirname "$0")"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar"
res=(); pkgs=()
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"; mkdir -p "$d"
  (cd "$d" && unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  [ -f "$d/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$d/res/values/values.xml"
  case $n in appcompat|appcompat-resources|core|material|cardview|recyclerview|fragment|coordinatorlayout|transition|lifecycle-runtime|lifecycle-viewmodel|savedstate|library)
    [ -d "$d/res" ] && res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")");;
  esac
done
IFS=:; extra="${pkgs[*]}"; unset IFS
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/res.apk"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/res.apk" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
