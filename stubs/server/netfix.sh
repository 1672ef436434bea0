#!/usr/bin/env bash
# Stand-in network settings for the tests (see README): the app keeps its own URLs; the test JVM maps their host names to this machine and trusts the stand-in server certificate.
# Makes the test-time network fixtures in DIR (default target/netfix):
#   hosts           -> -Djdk.net.hosts.file      (app host names -> 127.0.0.1)
#   server.p12      -> the stand-in server's key + self-signed cert, SANs = every app host
#   truststore.p12  -> -Djavax.net.ssl.trustStore (that cert only)
set -euo pipefail
DIR=${1:-target/netfix}
PASS=changeit
HOSTS="app-host.example app-server.example api.example events.example api.events.example invites.example events-host.example events-service.example newsapp.example wedding-app.example eventapp.example files.example"
mkdir -p "$DIR"
{
  echo "127.0.0.1 localhost $(hostname)"
  echo "::1 localhost"
  echo "127.0.0.1 $HOSTS"
} > "$DIR/hosts"
SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
if [ ! -f "$DIR/server.p12" ] || [ ! -f "$DIR/truststore.p12" ]; then
  rm -f "$DIR/server.p12" "$DIR/truststore.p12"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in server" -ext "SAN=$SAN" \
    -keystore "$DIR/server.p12" -storetype PKCS12 -storepass $PASS -keypass $PASS
  keytool -exportcert -rfc -alias standin -file "$DIR/standin.pem" \
    -keystore "$DIR/server.p12" -storepass $PASS
  keytool -importcert -noprompt -alias standin -file "$DIR/standin.pem" \
    -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass $PASS
fi
