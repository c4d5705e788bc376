set -e
mvn -q test-compile
r=target/res
rm -rf $r
cp -r res $r
awk 'BEGIN{print "<resources>"}/static class/{t=$5}/ int /{sub(";","");print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>";if(t=="id")print "<item type=\"id\" name=\""$4"\"/>"}END{print "</resources>"}' $(find src/main -name R.java) >$r/values/public.xml
aapt package -f -M AndroidManifest.xml -S $r -I $(find ~/.m2 -name 'android-all-14*.jar') -F target/app.ap_
cd target/test-classes
unzip -p $(find ~/.m2 -name 'monitor*.aar') classes.jar | jar x
cd ../..
mvn test "$@"
