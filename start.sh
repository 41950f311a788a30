#!/bin/sh
# Starts the app: builds it, then runs MainActivity under Robolectric against the backend
# stand-in with stubs/backend/sample.json, reading commands from standard input (README).
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  org.junit.runner.JUnitCore in.co.zalrivik.servpro.AppStart
