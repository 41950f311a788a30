# Puts the AARs' classes on the class path, has Debian's aapt make R and the resource package,
# and compiles R and the stand-ins in stubs/.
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
javac -proc:none -Xlint:-options -source 8 -target 8 -cp "dependency/*" -d classes $(find r ../stubs -name '*.java')
