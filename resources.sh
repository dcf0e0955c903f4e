#!/bin/sh
# Called by Maven: unpacks the AARs and the apklib, then packages every resource with aapt and writes R.
set -e
cd target
mkdir -p aars r
for aar in aar-files/*.aar; do unzip -qo "$aar" -d "aars/$(basename "$aar" .aar)"; done
for jar in aars/*/classes.jar; do unzip -qo "$jar" -d classes; done
unzip -qo aar-files/*.apklib AndroidManifest.xml 'res/*' '*/CirclePageIndicator.java' '*/PageIndicator.java' -d aars/indicator
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res $(printf -- ' -S %s' aars/*/res) -J r -F resources.ap_ \
    --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)"
