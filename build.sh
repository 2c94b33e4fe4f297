#!/bin/bash
# Capacitor's Gradle build done by hand, then the tests.
set -e
npm ci
cap=node_modules/@capacitor/android/capacitor/src/main
t=target
rm -rf $t && mkdir -p $t/gen $t/assets
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/lib
res=() pkgs=com.getcapacitor.android
for a in $t/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res+=(-S $d/res) && pkgs+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/;/android:lStar/d' $t/lib/*/res/values/values.xml
cp -r src/main/assets/. $cap/assets/native-bridge.js $t/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res "${res[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ -J $t/gen --extra-packages $pkgs
rm $t/gen/pl/jalbevio/app/R.java # the committed R.java stays
javac -nowarn -encoding UTF-8 -d $t/classes -cp "$t/classes:$t/lib/*" $(find $cap/java $t/gen -name '*.java')
mvn -ntp test
