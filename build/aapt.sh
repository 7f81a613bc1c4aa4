#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (Maven puts no AAR on a class path) and runs aapt:
# compile-scope classes go to classes/, test-scope ones to test-classes/, and R is written for the app,
# its two library namespaces and every AAR package.
set -e
B=$1; GEN=$2
mkdir -p "$B/classes" "$B/test-classes" "$GEN" "$B/aar-x"
RES=(); PKGS=com.dorvatra.customview:com.dorvatra.caricature.factory
for scope in compile test; do
  for f in "$B"/aars/$scope/*.aar; do
    [ -f "$f" ] || continue
    d="$B/aar-x/$scope/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      dest="$B/classes"; [ $scope = test ] && dest="$B/test-classes"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; fi
      done
    fi
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && RES+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
  done
done
cd "$(dirname "$0")/.."
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$B/resources.ap_" \
  -S src/main/res "${RES[@]}" --extra-packages "$PKGS"
