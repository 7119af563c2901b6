#!/bin/bash
# Rebuilds left-out.txt from scratch: every file in, then each file that fails to compile out (with its
# reason, from tools/left-out-reasons.py), round by round, until the build compiles. Run from the repo root.
set -u
ROOT=$(pwd); export ROOT
log=$(mktemp)
: > left-out.txt
for i in $(seq 1 20); do
  timeout 1500 mvn -q compile > "$log" 2>&1
  rc=$?
  out=$(python3 "$ROOT/tools/left-out-reasons.py" "$log")
  echo "round $i rc=$rc $out"
  [ $rc -eq 0 ] && break
  case "$out" in "added 0 "*) echo "STUCK: errors not tied to a source file:"; grep ERROR "$log" | head -20; break;; esac
done
