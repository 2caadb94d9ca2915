#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt): their classes go to target/classes, their
# res/ and assets/ to aapt, which makes the app's R, the libraries' R classes and target/resources.ap_.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=() assets=() pkgs=()
n=0
IFS=: read -ra aars < $t/aars.txt || true
for aar in "${aars[@]}"; do
    n=$((n + 1)); d=$t/aar/$n
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${assets[@]}" --extra-packages "$extra" -I "$framework" \
    -J $t/generated-sources/r -F $t/resources.ap_
# The app keeps its own com.bellatro.hd.Manifest (the permission names): aapt's copy would clash.
rm -f $t/generated-sources/r/com/bellatro/hd/Manifest.java
