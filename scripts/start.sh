#!/usr/bin/env bash
# The start: the API stand-in on loopback, then the app under Robolectric from its launcher
# (src/test/java/com/norrotix/wlkd/host/AppHost.kt). Each screen it reaches is printed and saved
# as a PNG under target/screens/. Usage: scripts/start.sh [seconds]
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
if ! (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; then
    python3 stubs/api/server.py --port 18080 > target/api-server.log 2>&1 &
    API_PID=$!
    trap 'kill "$API_PID" 2>/dev/null || true' EXIT
    for _ in $(seq 100); do grep -q '^listening on' target/api-server.log && break; sleep 0.1; done
fi
rm -rf target/screens
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dwlkd.host.seconds="${1:-20}" \
    -Dsurefire.useFile=false -DtrimStackTrace=false
