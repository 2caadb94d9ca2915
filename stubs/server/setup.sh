#!/usr/bin/env bash
# Setting for the local stand-in of the app's server (stubs/server/ServerMain.java; not the real service).
# Makes, when missing or when the app names other hosts, in target/server/ (or $1):
#   hosts           127.0.0.1 localhost + every host the app's network clients name  (-Djdk.net.hosts.file)
#   keystore.p12    self-signed key whose SAN lists those hosts, for the server       (-Dserver.keystore)
#   truststore.p12  that certificate alone, for the app's side                        (-Djavax.net.ssl.trustStore)
# Store password: changeit. $2: the loopback address the hosts point at (default 127.0.0.1; the server
# binds it through -Dserver.address).
set -eu
root=$(cd "$(dirname "$0")/../.." && pwd)
out=${1:-$root/target/server}
pass=changeit
addr=${2:-127.0.0.1}
mkdir -p "$out"

# Hosts: every https host in the network clients (ip/, base/) and the API constants of BuildConfig.
src=$root/src/main/java/com/bellatro/hd
hosts=$( { grep -rhoE '"https://[A-Za-z0-9.-]+/' "$src/ip" "$src/base" 2>/dev/null || true
           grep -hE '(COURSEAPI|LOCALURL|LTLOCALURL|LoginLOCALURL) *=' "$src/BuildConfig.java" | grep -oE '"https://[A-Za-z0-9.-]+/' || true
         } | sed -E 's#"https://([^/]+)/#\1#' | sort -u)
[ -n "$hosts" ] || { echo "setup.sh: no hosts found under $src" >&2; exit 1; }

if [ -f "$out/keystore.p12" ] && [ -f "$out/truststore.p12" ] && [ -f "$out/hosts" ] \
   && [ "$(cat "$out/hosts.txt" 2>/dev/null)" = "$hosts" ]; then
  exit 0
fi
rm -f "$out/keystore.p12" "$out/truststore.p12" "$out/server.cer"
san=$(echo "$hosts" | sed 's/^/dns:/' | paste -sd, -),dns:localhost,ip:127.0.0.1
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$(echo "$hosts" | head -1)" \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$out/keystore.p12" -storepass $pass -keypass $pass -noprompt
keytool -exportcert -alias server -rfc -keystore "$out/keystore.p12" -storepass $pass -file "$out/server.cer"
keytool -importcert -alias server -noprompt -file "$out/server.cer" -storetype PKCS12 \
  -keystore "$out/truststore.p12" -storepass $pass
{ echo "127.0.0.1 localhost"; echo "$hosts" | sed "s/^/$addr /"; } > "$out/hosts"
echo "$hosts" > "$out/hosts.txt"
echo "setup.sh: made $out/{keystore.p12,truststore.p12,hosts} for: $(echo $hosts)"
