# Unpacks the AARs that copy-dependencies put in target/dependency, puts their classes on the
# class path and has Debian's aapt make R for the app and each library, and the resource package.
set -e
cd target; mkdir -p aar r classes
res=""; pkgs=""
for a in dependency/*.aar; do
  d=aar/$(basename "$a" .aar); rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.apk --extra-packages "${pkgs#:}"
javac -Xlint:-options -source 8 -target 8 -d classes $(find r -name R.java)
