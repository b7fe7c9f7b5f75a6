#!/bin/bash
# Called by Maven in generate-sources: unpacks the AARs' classes onto the class path, links
# src/main/res with the AARs' resources through Debian's aapt2 into target/app.ap_ (what
# Robolectric loads) and writes R for the app and each library into target/r.
set -e
T=target
rm -rf $T/aar $T/flat $T/r
mkdir -p $T/aar $T/flat $T/r $T/classes $T/test-classes
# The checked-in androidx.cardview R keeps its numeric ids: pin them all.
awk '/ class /{t=$5} /static final int [A-Za-z_]+ = /{n=$5; if (t=="style") gsub("_", ".", n);
     if (t!="styleable") printf "tm.foundation.prophet:%s/%s = 0x%x\n", t, n, $7}' \
    src/main/java/androidx/cardview/R.java > $T/stable-ids.txt
links=() packages=
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename $aar .aar)
    unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ -f $jar ] && unzip -qo $jar -d $T/classes; done
    if [ -n "$(ls $d/res 2>/dev/null)" ]; then
        aapt2 compile --dir $d/res -o $T/flat/$(basename $d).zip
        links+=(-R $T/flat/$(basename $d).zip)
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -s $d/R.txt ] && [ $package != androidx.cardview ] && packages=$packages:$package
done
# AARs that only the tests use (Robolectric's own) give their classes to the tests alone.
for aar in $T/test-aars/*.aar; do
    [ -f $T/aars/$(basename $aar) ] && continue
    unzip -p $aar classes.jar > $T/aar/classes.jar && unzip -qo $T/aar/classes.jar -d $T/test-classes
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    "${links[@]}" -R $T/flat/app.zip --auto-add-overlay --stable-ids $T/stable-ids.txt \
    --java $T/r --extra-packages ${packages#:} -o $T/app.ap_
