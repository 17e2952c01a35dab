#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs where javac
# and the tests see them, then runs Debian's aapt once over the app's and the AARs' resources to
# make every R class and the resource package (target/resources.ap_) that Robolectric loads.
set -euo pipefail
framework="$1"
t="${2:-target}"
for f in $t/aar/*.aar $t/aar-test/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
mkdir -p $t/classes $t/test-aar-classes $t/aar-res $t/generated-sources/r
if [ ! -f $t/classes/.aar-stamp ]; then
  for d in $t/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $t/classes
    done
  done
  for d in $t/aar-test/*/; do
    [ -f "${d}classes.jar" ] && unzip -qo "${d}classes.jar" -d $t/test-aar-classes
  done
  touch $t/classes/.aar-stamp
fi
res=() pkgs=()
for d in $t/aar/*/; do
  n=$(basename "$d")
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    rm -rf "$t/aar-res/$n" && cp -r "${d}res" "$t/aar-res/$n"
    # aapt v1 reads ids only in the <item type="id"> form
    find "$t/aar-res/$n" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$t/aar-res/$n")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}"):ir.mirrajabi.persiancalendar
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -J $t/generated-sources/r --extra-packages "$extra" \
  -F $t/resources.ap_
