#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks the AAR dependencies (their classes onto the class
# paths, their res/ for aapt), then builds the app's resources with aapt into R classes and app.ap_.
set -e
target=$1
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen"
for aar in "$target"/aar-test/*.aar; do
    unzip -q -o -p "$aar" classes.jar > "$target/aar-test/classes.jar"
    unzip -q -o "$target/aar-test/classes.jar" -d "$target/test-classes"
done
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
