#!/bin/sh -e
# Builds Velnenix Station under target/ and starts MainActivity under Robolectric in its test.
mkdir -p target/gen && cd target
set -- androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
 org.apache.cordova framework 10.1.1 aar org.robolectric android-all 13-robolectric-9030017 jar \
 org.robolectric robolectric 4.14.1 jar junit junit 4.13.2 jar
printf '<project><modelVersion>4.0.0</modelVersion><groupId>v</groupId><artifactId>v</artifactId><version>1</version><dependencies>%s</dependencies></project>' \
 "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' "$@")" >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
npm pack -s @capacitor/android@3.9.0 | xargs tar xzf
c=package/capacitor/src/main
for a in lib/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; mv $d/classes.jar $d.jar; done
sed -i 's/<id name=/<item type="id" name=/' lib/*/res/values/values.xml
unzip -qo lib/android-all-*.jar resources.arsc AndroidManifest.xml
jar c0Mf android.jar resources.arsc AndroidManifest.xml
p=$(grep -ho 'package="[^"]*"' $c/AndroidManifest.xml lib/*/AndroidManifest.xml | cut -d'"' -f2 | paste -sd:)
aapt package -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I android.jar -S $c/res \
 $(printf ' -S %s' lib/*/res) -A ../src/main/assets -A $c/assets --extra-packages $p -J gen -F app.ap_
rm gen/com/velnenix/station/R.java
javac -nowarn -d classes -cp 'lib/*' $(find ../src $c/java gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp '../src/test/resources:classes:lib/*' org.junit.runner.JUnitCore com.velnenix.station.MainActivityTest
