#!/bin/bash
# Lays out target/src, the one source root of Kotlin and javac: symlinks to every entry of the
# source list ($1: folders or files under src/main/java, from pom.xml) and to the stand-ins under
# stubs/ (all but stubs/backend, a program of its own). "@FILE" reads the list from FILE.
set -euo pipefail
root=$PWD; out=target/src
list=$1; [ "${list#@}" = "$list" ] || list=$(cat "${list#@}")
rm -rf "$out"; mkdir -p "$out"
for e in $list; do
  mkdir -p "$out/$(dirname "$e")"
  if [ -d "src/main/java/$e" ]; then
    mkdir -p "$out/$e"; cp -rs "$root/src/main/java/$e/." "$out/$e/"
  else
    ln -s "$root/src/main/java/$e" "$out/$e"
  fi
done
shopt -s nullglob
for d in stubs/*/; do
  [ "$d" = stubs/backend/ ] || cp -rs "$root/$d" "$out/"
done
