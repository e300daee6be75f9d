#!/usr/bin/env bash
# Prepares the Android side of the Maven build: copies the sources of src/main/java and
# stubs/java into one source root, takes the classes out of the library AARs, and runs Debian's aapt 1 over the app's, the stubs' and the
# AARs' res to make the R classes and the resource package that Robolectric reads.
set -euo pipefail
base=$1; target=$base/target
src=$target/gen/src; res=$target/gen/res
rm -rf "$src" "$res"; mkdir -p "$src" "$res" "$target/classes" "$target/test-classes/com/android/tools"
cp -r "$base/src/main/java/." "$base/stubs/java/." "$src/"

packages=(); resdirs=(-S "$base/src/main/res" -S "$base/stubs/res")
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$file" ] || continue
  aar=${file%.aar}; rm -rf "$aar"; unzip -qo "$file" -d "$aar"
  case "$aar" in *aar-test*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
    # Kotlin finds the -ktx top-level functions through their kotlin_module
    unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out" || [ $? -eq 11 ]
  done
  [ -f "$aar/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    name=$(basename "$aar"); cp -r "$aar/res" "$res/$name"
    # the framework that aapt links against is API 29
    rm -rf "$res/$name"/*-v3[0-9]
    resdirs+=(-S "$res/$name")
  fi
done
python3 "$base/build/fix_res.py" "$res"
packages+=(com.github.appintro)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.welteria.topislamicringtone$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$src" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welteria.topislamicringtone
PROPS
