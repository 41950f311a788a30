#!/bin/sh
# Starts the app under Robolectric with the backend stand-in; commands come from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile >&2
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:target/dependency/*" \
  org.junit.runner.JUnitCore in.co.zalrivik.servpro.AppStart
