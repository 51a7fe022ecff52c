#!/bin/bash
# Makes the stand-in server's TLS certificate at build time (target/stub/stub.p12), for the
# host names in stubs/hosts-test; the JVM trusts it through -Djavax.net.ssl.trustStore.
cd "$(dirname "$0")/.."
[ -f target/stub/stub.p12 ] && exit 0
mkdir -p target/stub
san=$(awk '{for(i=2;i<=NF;i++) printf "%sdns:%s", (i>2?",":""), $i}' stubs/hosts-test)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
  -ext "san=$san" -keystore target/stub/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
