#!/usr/bin/env bash
# Resolves AndroidX/AAR dependencies Gradle-style (highest version wins, AAR packaging honoured), unpacks their
# classes into $BUILD_DIR/classes (default target), runs aapt (R.java for the app + every library package, resources.ap_) and
# writes test_config.properties for Robolectric.
# Usage (from exec-maven-plugin): android-deps.sh <localRepo> <appPackage> <g:a:v>...
set -euo pipefail
repo=$1; pkg=$2; shift 2
bd=${BUILD_DIR:-target}; out=$bd/android; mkdir -p "$out"
# stamps: the dependency list (resolution and unpacking) and the app's resources (aapt)
stamp="$*"; rstamp="$(cat "$0" src/main/AndroidManifest.xml $(find src/main/res -type f | sort) | md5sum)"
resolved=; [ -f "$out/stamp" ] && [ "$(cat "$out/stamp")" = "$stamp" ] && [ -s "$out/cp.txt" ] && resolved=1
if [ -n "$resolved" ] && [ -f "$out/rstamp" ] && [ "$(cat "$out/rstamp")" = "$rstamp" ] && [ -s "$out/resources.ap_" ]; then exit 0; fi
if [ -z "$resolved" ]; then
mvn="env MAVEN_OPTS=-XX:TieredStopAtLevel=1 mvn -B -q -Dmaven.repo.local=$repo"
dep=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
# Compose-Multiplatform re-publications (their Android variants are the androidx artifacts already in the graph) and kotlin-stdlib (from pom.xml)
skip='^(org\.jetbrains\.compose|org\.jetbrains\.androidx|org\.jetbrains\.skiko|org\.jetbrains\.kotlin:)'

declare -A pin; for c in "$@"; do pin[${c%:*}]=${c##*:}; done
pom() { # $1=file $2=mode(tree|fetch)
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
    echo '<dependencyManagement><dependencies>'
    for ga in "${!pin[@]}"; do for t in jar aar; do
      echo "<dependency><groupId>${ga%:*}</groupId><artifactId>${ga#*:}</artifactId><version>${pin[$ga]}</version><type>$t</type></dependency>"; done; done
    echo '</dependencies></dependencyManagement><dependencies>'
    if [ "$2" = tree ]; then for c in $roots; do g=${c%%:*}; r=${c#*:}
      echo "<dependency><groupId>$g</groupId><artifactId>${r%%:*}</artifactId></dependency>"; done
    else for ga in $(cut -d' ' -f1 "$out/pins.txt" | sort -u); do [[ $ga =~ $skip ]] && continue
      g=${ga%:*}; a=${ga#*:}; p="$repo/${g//.//}/$a/${pin[$ga]}/$a-${pin[$ga]}.pom"
      t=jar; grep -q '<packaging>aar</packaging>' "$p" && t=aar; grep -q '<packaging>pom</packaging>' "$p" && continue
      echo "<dependency><groupId>${ga%:*}</groupId><artifactId>${ga#*:}</artifactId><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done
    fi; echo '</dependencies></project>'; } > "$1"
}
roots="$*"
for i in $(seq 20); do   # iterate until no version/artifact changes (Gradle-like "highest wins")
  pom "$out/tree-pom.xml" tree
  before=$(for k in "${!pin[@]}"; do echo "$k:${pin[$k]}"; done | sort)
  if ! $mvn -f "$out/tree-pom.xml" $dep:tree -Dverbose -DoutputFile=tree.txt > "$out/tree.log"; then
    # Maven cannot mediate AndroidX's strict [x.y.z] ranges: pin every g:a named in the conflict to its highest version
    grep -q 'version conflict' "$out/tree.log" || { cat "$out/tree.log"; exit 1; }
    grep -o '[A-Za-z0-9_.-]*:[A-Za-z0-9_.-]*:\(jar\|aar\):[[]*[0-9][^],[:space:]]*' "$out/tree.log" | tr -d '[' | awk -F: '$1!="x" {print $1":"$2, $4}' > "$out/pins.txt"
  else  # every g:a:type:version and "version managed from X" in the verbose tree
    awk 'NR>1 { match($0, /[a-zA-Z0-9]/); s=substr($0,RSTART); sub(/^\(/,"",s); split(s,f,":"); ga=f[1]":"f[2]
      print ga, (f[4] ~ /^[0-9]/ ? f[4] : f[5])
      if (match(s, /managed from [^;) ]+/)) { m=substr(s,RSTART+13,RLENGTH-13); gsub(/[\[\]]/,"",m); print ga, m } }' "$out/tree.txt" > "$out/pins.txt"
  fi
  # highest version per g:a ('-' -> '~' so that 1.0.0-rc01 < 1.0.0), then align each androidx group's
  # modules that share major.minor (stands in for AndroidX's Gradle-metadata constraints)
  while read -r ga v; do pin[$ga]=$v; done < <({ for k in "${!pin[@]}"; do echo "$k ${pin[$k]}"; done; cat "$out/pins.txt"; } |
    awk '{gsub(/-/,"~",$2); split($1,g,":"); split($2,n,"."); print g[1], n[1]"."n[2], $1, $2}' | sort -k4,4V |
    awk '{max[$3]=$4; if ($1 ~ /^androidx\./) gmax[$1" "$2]=$4; grp[$3]=$1" "$2}
         END {for (k in max) {v=(grp[k] in gmax ? gmax[grp[k]] : max[k]); gsub(/~/,"-",v); print k, v}}')
  after=$(for k in "${!pin[@]}"; do echo "$k:${pin[$k]}"; done | sort)
  echo "android-deps: pass $i, $(wc -l <<< "$after") modules"; [ "$before" = "$after" ] && break
done
echo "$after" > "$out/resolved.txt"
pom "$out/fetch-pom.xml" fetch
$mvn -f "$out/fetch-pom.xml" $dep:build-classpath -Dmdep.outputFile=cp.txt >/dev/null

# unpack: AAR -> classes.jar (+libs/*.jar) and res; all classes merged into $bd/classes (services concatenated)
cls=$bd/classes   # merged into the output dir: on every compile and test classpath, no classpath tricks
rm -rf "$out/aar"; mkdir -p "$out/aar" "$cls/META-INF/services"
jars=()
for f in $(tr ':' ' ' < "$out/cp.txt"); do
  case $f in
    *.aar) d="$out/aar/$(basename "$f" .aar)"; unzip -qo "$f" -d "$d"
           [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar"); for l in "$d"/libs/*.jar; do [ -f "$l" ] && jars+=("$l"); done; true ;;
    *.jar) jars+=("$f") ;;
  esac
done
for j in "${jars[@]}"; do
  unzip -qqo "$j" -d "$cls" -x 'META-INF/services/*' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || true
  for s in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$'); do unzip -p "$j" "$s" >> "$cls/$s"; echo >> "$cls/$s"; done
done

# resources: library res dirs (newer-than-API-29 qualifiers dropped, unknown framework attrs stripped)
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-* 2>/dev/null || true
  # aapt (Android 10) lacks: android:lStar (API 31), <id> shorthand, <macro> (inlined), format= on android: attrs, <dimen>N%</dimen>
  { grep -o '<macro name="[^"]*">[^<]*</macro>' -r "$d/res" -h || true; } | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$d/macros.sed"
  { grep -rlE 'lStar|<id |macro|%</dimen>|format="[^"]*" name="android:' "$d/res" || true; } | xargs -r sed -i -f "$d/macros.sed" -e '/android:lStar/d; /<macro /d' \
    -e 's#<id name=#<item type="id" name=#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true   # aapt wants ids declared before use
done
echo "$stamp" > "$out/stamp"
fi
sargs=(); for d in "$out"/aar/*/; do [ -d "$d/res" ] && sargs+=(-S "$d/res"); done
rm -rf $bd/generated-sources/r; mkdir -p $bd/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${sargs[@]}" \
  -J $bd/generated-sources/r --output-text-symbols "$out" -F "$out/resources.ap_"
# aapt knows no android:lStar (API 31), but the libraries' code reads it (Robolectric's SDK 35 has it): put it back
# into the final styleables that declare it, keeping each array sorted and its indexes in step
cat "$out"/aar/*/R.txt | awk '$1=="int" && $2=="styleable" && $3 ~ /_android_lStar$/ { sub(/_android_lStar$/,"",$3); print $3 }' | sort -u |
  awk 'FNR==NR { l[$1]=1; next }
    $1=="int[]" { cur=""; if ($3 in l) { cur=$3; n=0; for (i=5; i<NF; i++) { sub(/,$/,"",$i); if ($i < "0x01010647") n++ }
        o="int[] styleable " cur " {"; m=0; for (i=5; i<NF; i++) { if (m==n) o=o " 0x01010647,"; o=o " " $i (i<NF-1 || m+1==n ? "," : ""); m++ }
        if (m==n) o=o " 0x01010647"; print o " }"; print "int styleable " cur "_android_lStar " n; next } }
    $1=="int" && $2=="styleable" && cur!="" && $4 >= n { $4=$4+1 }
    { print }' - "$out/R.txt" > "$out/R-libs.txt"
# R for each library package: its own symbols (AAR R.txt) with the final ids from the app's R.txt
for p in $(cat "$out"/aar/*/AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | sort -u | grep -vx "$pkg"); do
  libs=$(grep -l "package=\"$p\"" "$out"/aar/*/AndroidManifest.xml | sed 's#AndroidManifest.xml#R.txt#')
  grep -qs . $libs || continue
  mkdir -p "$bd/generated-sources/r/${p//.//}"
  cat $libs 2>/dev/null | awk -v pkg="$p" 'FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; arr[k]=($1=="int[]"); next }
    { k=$2" "$3; if (!(k in val) || seen[k]++) next; f[$2]=f[$2] "    public static final int" (arr[k] ? "[] " : " ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in f) print "  public static final class " t " {\n" f[t] "  }"; print "}" }' \
    "$out/R-libs.txt" - > "$bd/generated-sources/r/${p//.//}/R.java"
done
mkdir -p $bd/test-classes/com/android/tools
cat > $bd/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $out)/resources.ap_
android_custom_package=$pkg
EOF
echo "$rstamp" > "$out/rstamp"
