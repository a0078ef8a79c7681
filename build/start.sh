#!/usr/bin/env bash
# Starts the stand-in platform server and the app under Robolectric; reads commands from standard input
# (type "help"); arguments are JVM options, e.g. -Dhost.gateway=<did> also starts the stand-in gateway.
# Example: printf 'tap 同意\nquit\n' | bash build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Duser.timezone=Asia/Shanghai -Dfile.encoding=UTF-8 "$@" \
  -cp "target/test-classes:target/classes:target/test-aar-classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore stub.host.AppHost
