#!/usr/bin/env bash
# Android build step for a plain Maven build (run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR into target/aar/{main,test}/*.aar).
#  0. unzip each AAR into target/aar/{main,test}/<name>/ and rewrite its res/ for aapt 1.
#  1. AAR classes.jar + libs/*.jar -> target/classes (main AARs) or target/test-classes (test AARs).
#  2. aapt (Debian's aapt 1, linked against framework-res.apk of API 29): app res + every AAR's res
#     -> R.java for the app, for every AAR package whose classes use their R and for
#     $EXTRA_R_PACKAGES, and the resource apk that Robolectric reads. Skipped when no input changed.
#  3. javac the R classes into target/classes.
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
#  5. the sources to compile: src/main/java less the files and folders named in left-out.txt, plus
#     the library stand-ins stubs/*/src (not stubs/server, which the tests compile) -> $MAIN_SOURCES,
#     with fresh file times so that javac recompiles the Java (which inlines R ids) after a
#     resource change.
set -euo pipefail
B=${BASEDIR:-$PWD}; T=${TARGET:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$B/src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "build-android.sh: needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
JAVAC=javac; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/javac" ] && JAVAC=$JAVA_HOME/bin/javac
mkdir -p "$T/classes" "$T/test-classes" "$T/android" "$T/generated-sources/r"

pkg_of() { grep -o '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*package="\([^"]*\)"/\1/'; }
APP_PKG=$(pkg_of "$MANIFEST")
fix_res() { python3 "$B/tools/aapt1-fixres.py" "$1" >/dev/null; }

# 5. sources
MS=${MAIN_SOURCES:-$T/main-java}
rm -rf "$MS"; mkdir -p "$MS"
(cd "$B/src/main/java" && find . -type f | sed 's#^\./##' | awk -v list="$B/left-out.txt" '
  BEGIN { while ((getline l < list) > 0) { sub(/[ \t]*#.*/, "", l); if (l != "") p[++n] = l } }
  { for (i = 1; i <= n; i++) if ($0 == p[i] || index($0, p[i] "/") == 1) next; print }' \
  | tar -cf - -T - | tar -xmf - -C "$MS")
for s in "$B"/stubs/*/src; do
  [ -d "$s" ] && [ "$s" != "$B/stubs/server/src" ] && cp -r "$s"/. "$MS"/
done

# 0. unzip the AARs (once per file)
for a in "$T"/aar/*/*.aar; do
  [ -e "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -d "$d/res" ] && fix_res "$d/res"
  fi
done

# 1. classes. The stamp keeps a re-run cheap; `mvn clean` after changing dependencies.
unpack_classes() { # $1 = aar folder root, $2 = destination
  local d j
  for d in "$1"/*/; do
    [ -f "$d/.classes-done" ] && continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = "an -x pattern matched nothing": fine
      unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    done
    touch "$d/.classes-done"
  done
}
[ -d "$T/aar/main" ] && unpack_classes "$T/aar/main" "$T/classes"
[ -d "$T/aar/test" ] && unpack_classes "$T/aar/test" "$T/test-classes"

# 2. aapt. Res order = precedence (first wins): app, then material, appcompat, then the rest.
STAMP=$T/android/inputs.md5
inputs_md5() {
  { echo "$EXTRA_R_PACKAGES"; find "$B/src/main/res" "$MANIFEST" "$B/src/main/assets" "$T"/aar/*/*.aar \
      -printf '%p %T@ %s\n' 2>/dev/null || true; } | sort | md5sum | cut -d' ' -f1
}
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$(inputs_md5)" ] && [ -f "$T/android/resources.ap_" ] \
   && [ -f "$T/classes/${APP_PKG//.//}/R.class" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "build-android.sh: resources up to date"; exit 0
fi
rm -f "$STAMP"
rm -rf "$T/android/res"; cp -r "$B/src/main/res" "$T/android/res"; fix_res "$T/android/res"
RES=(-S "$T/android/res")
EXTRA=()
[ -n "${EXTRA_R_PACKAGES:-}" ] && IFS=: read -r -a EXTRA <<< "$EXTRA_R_PACKAGES"
ordered=$(ls -d "$T"/aar/main/*/ 2>/dev/null | awk '{ r = /\/material-[0-9]/ ? 0 : /\/appcompat-[0-9]/ ? 1 : 2; print r "\t" $0 }' | sort | cut -f2)
for d in $ordered; do
  p=$(pkg_of "$d/AndroidManifest.xml")
  # an R class only for AARs whose own code uses it (the others would only slow javac down)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -f "$d/classes.jar" ] \
     && (unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true) | grep -aqF "${p//.//}/R\$"; then
    EXTRA+=("$p")
  fi
  [ -d "$d/res" ] && RES+=(-S "${d%/}/res")
done
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA_JOINED" \
  -F "$T/android/resources.ap_"
cp "$MANIFEST" "$T/android/AndroidManifest.xml"

# 3. R classes (compiled here so kotlinc reads them as classes instead of parsing huge sources).
find "$T/generated-sources/r" -name R.java > "$T/android/r-sources.txt"
"$JAVAC" -nowarn -proc:none -encoding UTF-8 --release 17 -d "$T/classes" @"$T/android/r-sources.txt"

# 4. Robolectric's build-system API (read by RobolectricTestRunner/DefaultManifestFactory).
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/android/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
inputs_md5 > "$STAMP"
echo "build-android.sh: $(grep -c . "$T/android/r-sources.txt") R classes, $(( ${#RES[@]} / 2 )) res folders, apk $(du -h "$T/android/resources.ap_" | cut -f1)"
