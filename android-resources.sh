#!/usr/bin/env bash
# Run by Maven before compiling: puts the classes of the support library's AARs on the class
# paths and links the app's resources with theirs, giving R.java (app and libraries) and the
# resource apk that Robolectric reads.
set -euo pipefail
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/test-classes target/aar-unpacked
resources=() packages=()
for aar in target/aars/*/*.aar; do
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  case $aar in
    */test/*) unzip -q -o "$dir/classes.jar" -d target/test-classes; continue ;;
    *) unzip -q -o "$dir/classes.jar" -d target/classes ;;
  esac
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then resources+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_
