#!/usr/bin/env bash
# Does with Debian's aapt what Android's Gradle plugin would: unpacks the AARs that Maven copied to
# target/aar and target/test-aar, puts their classes on the class path (through target/classes and
# target/test-classes) and links the app's res with theirs into R classes and target/resources.ap_.
set -eu
cd "$(dirname "$0")/.."
out=target
res=(-S src/main/res)
packages=()
mkdir -p $out/classes $out/test-classes $out/generated-sources/r
for aar in $out/aar/*.aar $out/test-aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  case $aar in
    $out/aar/*) unzip -qo "$dir/classes.jar" -d $out/classes ;;
    *) unzip -qo "$dir/classes.jar" -d $out/test-classes ;;
  esac
  if [ -d "$dir/res" ]; then
    # aapt v1 doesn't know the <id name="…"/> shorthand.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]+)" */>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_
