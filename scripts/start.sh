#!/usr/bin/env bash
# Starts a named screen under Robolectric, prints its texts and saves target/screen.png.
#   bash scripts/start.sh <class> [key=value ... | dialog constructor arguments ...]
# e.g. bash scripts/start.sh unnamed.ConfirmDialog "Delete?" "3 files" No Yes
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile >&2
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
CP="target/test-classes:target/classes:$(cat target/classpath.txt)"
exec java -Drobolectric.usePreinstrumentedJars=false -cp "$CP" tools.Start "$@"
