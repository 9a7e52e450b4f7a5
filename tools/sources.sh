#!/usr/bin/env bash
# Run by the Maven build (generate-sources): copies src/main/java into TARGETDIR/src-main, leaving
# out every file named in build-excludes.txt (paths relative to src/main/java, one a line, # comments).
# Kotlin and Java both compile that copy, so an excluded file is out of the build for both.
set -euo pipefail
base=$1
target=$2
src=$base/src/main/java
out=$target/src-main
rm -rf "$out"
mkdir -p "$out"
cp -a "$src/." "$out/"
if [ -f "$base/build-excludes.txt" ]; then
  { grep -vE '^\s*(#|$)' "$base/build-excludes.txt" || true; } | while read -r f; do
    rm -f "$out/$f"
  done
fi
echo "sources.sh: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
