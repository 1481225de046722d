#!/usr/bin/env bash
# Makes R (the app's and each library's) and resources.ap_ with Debian's aapt, over src/main/res and the AARs' res.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
gen=$out/generated-sources/aapt
args=() pkgs=()
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -f "$d/.fixed" ]; then
    # aapt v1 fixes: no format on android: attrs, <id> tags as items, forward @id references as @+id
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    touch "$d/.fixed"
  fi
  args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
find "$gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' '{}' +
