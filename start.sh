#!/usr/bin/env bash
# Starts the program: the backend stand-in on loopback, then the app under Robolectric from its
# launcher through the start sequence. Each screen's name, visible texts and PNG go to screens/.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
