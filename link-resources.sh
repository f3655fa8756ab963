#!/bin/bash
# Run by the build (pom.xml, generate-sources) in target/: unpacks each AAR's classes.jar into
# target/classes and links src/main/res with every AAR's res/ through Debian's aapt, writing R.java
# for the app and each library package into generated-sources/r and the resource apk for Robolectric.
set -e
basedir=$1
res=''; pkgs=''
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  if [ -f "$d/classes.jar" ]; then mkdir -p classes; (cd classes && unzip -qo "../$d/classes.jar"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    # this aapt reads ids declared as <item type="id">, not as <id>
    # and forward references only as @+id
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    res="$res -S $d/res"
    if [ "$p" != androidx.cardview ]; then pkgs="$pkgs:$p"; fi
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "${pkgs#:}"
