#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path
# (target/classes) and links the resources with Debian's aapt: R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res"
pkgs=""
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$f")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd target/classes && jar xf "../../$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ]; then
      pkgs="$pkgs:$pkg"
    fi
  fi
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J target/generated-sources/r -F target/resources.ap_
