#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (and target/test-aars): their classes go to
# target/classes (target/test-classes), their res/ to Debian's aapt, which writes R for the app and
# for every AAR package with resources, and the resource table (target/app.ap_) Robolectric loads.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=()
packages=()
for kind in aars test-aars; do
  out=$t/classes
  [ $kind = test-aars ] && out=$t/test-classes
  for aar in $t/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test-aars ] && [ -e "$t/aars/$(basename "$aar")" ] && continue
    dir=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ $kind = aars ] && [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt rejects the short <id name="x"/> form some AARs use in their values
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/app.ap_
