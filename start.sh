#!/bin/bash
# Builds the plug-in and starts an Eclipse 4.26 workbench (the IDE application, no product) with it, on Debian's
# Eclipse bundles, a new workspace, and Xvfb when there is no display.
#   ./start.sh                 build, then start the workbench (a new workspace in a temp dir)
#   ./start.sh --data DIR      use (or create) the workspace DIR
#   ./start.sh --check         short start for CI: checks that the plug-in's bundle is ACTIVE, its activator
#                              started, its startup hooks ran and its startup work is done; stops; exit 0/1
#   ./start.sh --no-build      use the jar already built (BUILD_DIR, default target/)
#   ./start.sh -Dname=value    a system property for the workbench (e.g. com.elrovik.flower.errorReportUrl)
set -euo pipefail
ROOT=$(cd "$(dirname "$0")" && pwd)
CHECK=0; BUILD=1; DATA=; PROPS=()
while [ $# -gt 0 ]; do
	case $1 in
		--check) CHECK=1 ;;
		--no-build) BUILD=0 ;;
		--data) DATA=$2; shift ;;
		-D*) PROPS+=("$1") ;;
		*) echo "usage: $0 [--check] [--no-build] [--data DIR] [-Dname=value ...]" >&2; exit 2 ;;
	esac
	shift
done
BUILD_DIR=${BUILD_DIR:-$ROOT/target}
RUN=$(mktemp -d /tmp/flower-run.XXXXXX)
DATA=${DATA:-$RUN/workspace}
ID=com.elrovik.flower.mp

# Debian's packages (.ci/apt-packages): the Eclipse 4.26 train, SWT with its JNI libraries, the libraries the
# workbench needs, Xvfb
APT=$(cat "$ROOT/.ci/apt-packages")
missing=$(for p in $APT; do dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
	if [ "$(id -u)" = 0 ]; then
		apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends $missing >/dev/null
	else
		echo "missing packages, install them with: sudo apt-get install" $missing >&2; exit 1
	fi
fi

if [ $BUILD = 1 ]; then
	(cd "$ROOT" && mvn -q -Dbuild.dir="$BUILD_DIR" -Dmaven.test.skip=true package)
fi
PLUGIN=$(ls "$BUILD_DIR"/$ID-*.jar | head -1)

# bundles from Maven Central: UML2 3.1 and what it needs, the OSGi services and Bouncy Castle (for p2, which
# org.eclipse.ui.ide requires) that the 4.26 bundles require
M2=${M2_REPO:-$HOME/.m2/repository}
MAVEN_BUNDLES="org.eclipse.uml2:org.eclipse.uml2.uml:3.1.0.v201006071150 org.eclipse.uml2:org.eclipse.uml2.common:1.5.0.v201005031530
 org.eclipse.emf:org.eclipse.emf.mapping.ecore2xml:2.5.0.v20100521-1847 org.eclipse.emf:org.eclipse.emf.ecore.edit:2.13.0
 org.osgi:org.osgi.util.promise:1.2.0 org.osgi:org.osgi.util.function:1.2.0 org.osgi:org.osgi.service.component:1.5.1
 org.osgi:org.osgi.service.event:1.4.1 org.osgi:org.osgi.service.prefs:1.1.2 org.osgi:org.osgi.service.cm:1.6.1
 org.osgi:org.osgi.service.device:1.1.1 org.osgi:org.osgi.service.metatype:1.4.1 org.osgi:org.osgi.service.provisioning:1.2.0
 org.osgi:org.osgi.service.upnp:1.2.1 org.osgi:org.osgi.service.useradmin:1.1.1 org.osgi:org.osgi.service.wireadmin:1.0.2
 org.bouncycastle:bcprov-jdk18on:1.72 org.bouncycastle:bcpg-jdk18on:1.72 org.bouncycastle:bcutil-jdk18on:1.72"
JARS=()
for gav in $MAVEN_BUNDLES; do
	IFS=: read -r g a v <<< "$gav"
	jar=$M2/${g//.//}/$a/$v/$a-$v.jar
	[ -f "$jar" ] || (cd "$RUN" && mvn -q dependency:get -Dartifact="$gav" -Dtransitive=false >/dev/null)
	JARS+=("$jar")
done
J=/usr/share/java
# Debian's SWT is the 4.26 one (its JNI libraries are 4956), but its manifest still says 3.114.100: the copy that
# the workbench loads carries 4.26's bundle version 3.122.0, which the 4.26 bundles require
mkdir -p "$RUN/org.eclipse.swt"
(cd "$RUN/org.eclipse.swt" && jar xf "$(readlink -f $J/org.eclipse.swt.jar)")
sed -i 's/^Bundle-Version: .*/Bundle-Version: 3.122.0/' "$RUN/org.eclipse.swt/META-INF/MANIFEST.MF"
JARS+=("$RUN/org.eclipse.swt")
for f in icu4j atinject-jsr330-api geronimo-annotation-1.3-spec xml-apis-ext commons-jxpath servlet-api \
		org.apache.felix.scr batik-css batik-util batik-i18n batik-gui-util jna jna-platform xz; do
	JARS+=("$J/$f.jar")
done
for jar in /usr/lib/eclipse/plugins/*.jar; do
	case $(basename "$jar") in org.eclipse.osgi_*|org.eclipse.wst.common.environment_*|org.eclipse.wst.common.frameworks_*|org.eclipse.wst.validation_*) continue ;; esac
	JARS+=("$jar")
done
JARS+=("$PLUGIN")

# config.ini: every bundle installed; the runtime, DS and event admin started; the rest start lazily
mkdir -p "$RUN/configuration"
list=
for jar in "${JARS[@]}"; do
	jar=$(readlink -f "$jar")
	case $(basename "$jar") in
		equinox-common-*|org.apache.felix.scr*|equinox-event-*) level=@2:start ;;
		eclipse-core-runtime-*) level=@4:start ;;
		*) level= ;;
	esac
	list="$list${list:+,}reference:file:$jar$level"
done
cat > "$RUN/configuration/config.ini" <<EOF
osgi.bundles=$list
osgi.bundles.defaultStartLevel=4
osgi.install.area=file:$RUN
osgi.instance.area=file:$DATA
eclipse.application=org.eclipse.ui.ide.workbench
eclipse.ignoreApp=false
osgi.clean=true
EOF

XVFB_PID=
if [ -z "${DISPLAY:-}" ]; then
	Xvfb -displayfd 5 -screen 0 1280x1024x24 -nolisten tcp 5>"$RUN/display" 2>"$RUN/xvfb.log" &
	XVFB_PID=$!
	for _ in $(seq 100); do [ -s "$RUN/display" ] && break; sleep 0.1; done
	export DISPLAY=:$(cat "$RUN/display")
fi
trap '[ -n "$XVFB_PID" ] && kill $XVFB_PID 2>/dev/null || true' EXIT
echo "workbench: display $DISPLAY, workspace $DATA, configuration $RUN/configuration"

OSGI=$(readlink -f /usr/lib/eclipse/plugins/org.eclipse.osgi_*.jar)
JAVA_ARGS=(-Xmx1g -Djava.library.path=/usr/lib/jni -Dorg.eclipse.swt.browser.DefaultType=webkit ${PROPS[@]+"${PROPS[@]}"})
ARGS=(-configuration "file:$RUN/configuration" -data "$DATA" -consoleLog)
if [ $CHECK = 1 ]; then
	status=0
	java "${JAVA_ARGS[@]}" -Dflower.check=$ID -cp "$OSGI" "$ROOT/launch/Launch.java" "${ARGS[@]}" > "$RUN/check.log" 2>&1 || status=$?
	grep "^check:" "$RUN/check.log" || true
	if [ $status != 0 ]; then
		echo "short start failed ($status); its output: $RUN/check.log" >&2
		tail -40 "$RUN/check.log" >&2
	else
		rm -rf "$RUN"
	fi
	exit $status
fi
# Launch shuts the framework down and ends the JVM when the workbench is closed (EclipseStarter.main does neither)
java "${JAVA_ARGS[@]}" -cp "$OSGI" "$ROOT/launch/Launch.java" "${ARGS[@]}"
