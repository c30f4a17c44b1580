#!/bin/sh
# Called by exec-maven-plugin at generate-sources, after maven-dependency-plugin:copy put the AARs
# (initialize phase) at target/aars/NAME.aar (main) and target/aars-test/NAME.aar (test only).
#  1. Unzips each AAR to target/aars/NAME/ and extracts its classes.jar into target/classes (resp. target/test-classes), so the
#     library classes are on the compile, test and exec:java class paths without system-scope
#     dependencies (Maven resolves all scopes before the first mojo runs, so a system-scope jar
#     that the build itself unpacks cannot be used in a one-command build from clean).
#  2. Runs aapt (v1, Debian package "aapt") over the app's res plus the AARs' res dirs:
#     R.java for the app package and for every library package in EXTRA_PACKAGES, and a binary
#     resources apk (resources.arsc + compiled XML + assets) that Robolectric loads.
# Usage: android-prepare.sh <basedir> <builddir>
set -eu
BASEDIR="$1"
BUILD="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null 2>&1 || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 1. library classes
extract() { # $1 = dir holding NAME.aar files, $2 = class output dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")   # jar (JDK) instead of unzip: no extra Debian package needed
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract "$BUILD/aars" "$BUILD/classes"
extract "$BUILD/aars-test" "$BUILD/test-classes"

# --- 2. resources
# Library resource dirs, after the app's own res (the first -S wins on a clash).
LIB_RES="$BUILD/aars/appcompat-v7/res"
# Library packages whose classes reference their own R class (R.java generated with the same ids).
EXTRA_PACKAGES="android.support.v7.appcompat"

GEN="$BUILD/generated-sources/aapt"
rm -rf "$GEN"
mkdir -p "$GEN"
set -- aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res"
for d in $LIB_RES; do set -- "$@" -S "$d"; done
[ -d "$BASEDIR/src/main/assets" ] && set -- "$@" -A "$BASEDIR/src/main/assets"
set -- "$@" --extra-packages "$(echo $EXTRA_PACKAGES | tr ' ' ':')" \
  -J "$GEN" \
  -F "$BUILD/resources.ap_"
"$@"
