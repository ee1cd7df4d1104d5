#!/usr/bin/env bash
# Builds each folder SRC/<name>/ of C sources into OUT/lib<name>.so with the machine's gcc (the JNI
# replacements in stubs/native; Arm or x86, whichever this machine is).
set -euo pipefail
src=$1 out=$2
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
[ -d "$src" ] || exit 0
for dir in "$src"/*/; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$dir"*.c -lz
done
