#!/usr/bin/env bash
# Usage (from the project root): bash stubs/server/with-server.sh <command...>
# Runs the command while the stand-in server (StandInServer.java) answers on ports 80 and 443,
# then stops the server and exits with the command's status.
dir=target/stub-server
mkdir -p "$dir"
if [ ! -f "$dir/server.jks" ] || [ ! -f "$dir/trust.jks" ]; then
    rm -f "$dir/server.jks" "$dir/trust.jks"
    { keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.weixin.qq.com \
        -ext SAN=dns:api.weixin.qq.com -storetype JKS -keystore "$dir/server.jks" -storepass changeit -keypass changeit &&
      keytool -exportcert -rfc -alias server -keystore "$dir/server.jks" -storepass changeit -file "$dir/server.crt" &&
      keytool -importcert -noprompt -alias server -file "$dir/server.crt" -storetype JKS -keystore "$dir/trust.jks" \
        -storepass changeit; } >"$dir/keytool.log" 2>&1 || { cat "$dir/keytool.log"; rm -f "$dir"/*.jks; exit 1; }
fi
java stubs/server/StandInServer.java stubs/server/data.tsv "$dir/server.jks" >"$dir/server.log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null; wait $pid 2>/dev/null' EXIT
listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
for i in $(seq 60); do
    if ! kill -0 $pid 2>/dev/null || [ "$i" = 60 ]; then
        cat "$dir/server.log"; echo "stand-in server did not come up" >&2; exit 1
    fi
    grep -q "^up:" "$dir/server.log" && listening 80 && listening 443 && break
    sleep 0.5
done
"$@"
status=$?
exit $status
